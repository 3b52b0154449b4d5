// Stand-in for the host framework's Action: a slot that invoke and post run as the method do<ActionName>.
package javax.baja.sys;

public final class Action
  extends Slot
{
  Action(Class<?> owner)
  {
    super(owner, null);
  }
}
