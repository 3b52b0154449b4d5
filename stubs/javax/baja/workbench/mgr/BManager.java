// Stand-in for the host framework's manager views: the host opens one on a component, and it makes its model and controller once.
package javax.baja.workbench.mgr;

import javax.baja.sys.BObject;

public abstract class BManager
  extends BObject
{
  public void open(BObject value)
  {
    currentValue = value;
    if (model == null)
    {
      model = makeModel();
      controller = makeController();
    }
  }

  public BObject getCurrentValue() { return currentValue; }

  public MgrModel getModel() { return model; }

  public MgrController getController() { return controller; }

  protected abstract MgrModel makeModel();

  protected abstract MgrController makeController();

  private BObject currentValue;
  private MgrModel model;
  private MgrController controller;
}
