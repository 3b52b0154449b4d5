// Stand-in for the host framework's Log, over java.util.logging.
package javax.baja.log;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class Log
{
  public static Log getLog(String name) { return new Log(Logger.getLogger(name)); }

  public void error(String msg) { logger.log(Level.SEVERE, msg); }

  public void message(String msg) { logger.log(Level.INFO, msg); }

  public void trace(String msg) { logger.log(Level.FINE, msg); }

  private Log(Logger logger)
  {
    this.logger = logger;
  }

  private final Logger logger;
}
