// Stand-in for the host framework's BComponent: the component model's placement rules, start and stop, and actions.
package javax.baja.sys;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import javax.baja.license.Feature;
import javax.baja.util.IFuture;

public class BComponent
  extends BComplex
{
  /** Callback when the component is started. */
  public void started() throws Exception {}

  /** Callback when the component is stopped. */
  public void stopped() throws Exception {}

  /** Callback when a property's value is set. */
  public void changed(Property property, Context cx) {}

  public boolean isRunning() { return running; }

  public boolean isParentLegal(BComponent parent) { return true; }

  public boolean isChildLegal(BComponent child) { return true; }

  /** The licence feature this component needs to start, or null when it needs none. */
  public Feature getLicenseFeature() { return null; }

  /**
   * The host's part of adding a child: the parent's rule first, then the child's.
   */
  public void add(String name, BComponent child)
  {
    if (!isChildLegal(child))
      throw new IllegalArgumentException(child.getType() + " is not a legal child of " + getType());
    if (!child.isParentLegal(this))
      throw new IllegalArgumentException(getType() + " is not a legal parent of " + child.getType());
    put(new Property(getClass(), name, child), child);
  }

  public <T> T[] getChildren(Class<T> cls)
  {
    List<T> kids = new ArrayList<>();
    for (Property p : getProperties())
      if (cls.isInstance(get(p))) kids.add(cls.cast(get(p)));
    @SuppressWarnings("unchecked")
    T[] array = (T[]) java.lang.reflect.Array.newInstance(cls, kids.size());
    return kids.toArray(array);
  }

  /**
   * The host's part of starting: the licence is asked first, and a refusal leaves this component
   * and all below it not started. Children are started after this one; the first refusal among
   * them is reported once they all had their turn.
   */
  public void start() throws Exception
  {
    getLicenseFeature();
    running = true;
    started();
    Exception refused = null;
    for (BComponent kid : getChildren(BComponent.class))
    {
      try
      {
        kid.start();
      }
      catch (Exception e)
      {
        if (refused == null) refused = e;
      }
    }
    if (refused != null) throw refused;
  }

  public void stop() throws Exception
  {
    if (!running) return;
    for (BComponent kid : getChildren(BComponent.class))
      kid.stop();
    stopped();
    running = false;
  }

  /**
   * Runs the action's handler, the public method do<ActionName>, with the argument or none.
   */
  public BValue invoke(Action action, BValue arg, Context cx)
  {
    String name = "do" + Character.toUpperCase(action.getName().charAt(0)) + action.getName().substring(1);
    Method handler = null;
    for (Method m : getClass().getMethods())
    {
      if (!m.getName().equals(name)) continue;
      if (m.getParameterCount() == 1 && (arg == null || m.getParameterTypes()[0].isInstance(arg))) handler = m;
      else if (m.getParameterCount() == 0 && handler == null) handler = m;
    }
    if (handler == null)
      throw new IllegalStateException("No handler " + name + " for action " + action + " on " + getType());
    try
    {
      Object result = handler.getParameterCount() == 0 ? handler.invoke(this) : handler.invoke(this, arg);
      return result instanceof BValue ? (BValue) result : null;
    }
    catch (InvocationTargetException e)
    {
      if (e.getCause() instanceof RuntimeException) throw (RuntimeException) e.getCause();
      if (e.getCause() instanceof Error) throw (Error) e.getCause();
      throw new IllegalStateException(e.getCause());
    }
    catch (IllegalAccessException e)
    {
      throw new IllegalStateException(e);
    }
  }

  /**
   * Runs the action at once on the caller's thread.
   */
  public IFuture post(Action action, BValue arg, Context cx)
  {
    invoke(action, arg, cx);
    return null;
  }

  private boolean running;
}
