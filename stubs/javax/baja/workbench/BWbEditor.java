// Stand-in for the host framework's BWbEditor: an editor holding one value.
package javax.baja.workbench;

import javax.baja.sys.BObject;
import javax.baja.sys.BValue;

public class BWbEditor
  extends BObject
{
  public BValue getValue() { return value; }

  public void setValue(BValue value) { this.value = value; }

  private BValue value;
}
