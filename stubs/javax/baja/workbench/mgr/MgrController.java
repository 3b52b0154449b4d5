// Stand-in for the host framework's MgrController: a manager's commands.
package javax.baja.workbench.mgr;

public class MgrController
{
  public MgrController(BManager manager) {}

  /**
   * Brings the commands up to date with the manager; the stand-in's views show no command bar, so there is nothing to redraw.
   */
  public void updateCommands() {}
}
