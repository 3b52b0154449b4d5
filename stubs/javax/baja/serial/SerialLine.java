// Stand-in for the host's serial ports: an in-process line, a named pair of byte streams between the comm and a device.
package javax.baja.serial;

import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class SerialLine
{
  /**
   * A device attaches to the line of this name; a later attach replaces it.
   */
  public static SerialLine attach(String name)
  {
    SerialLine line = new SerialLine();
    lines.put(name, line);
    return line;
  }

  /**
   * The comm opens the line of this name; it fails when no device is attached.
   */
  public static SerialLine open(String name) throws IOException
  {
    SerialLine line = lines.get(name);
    if (line == null) throw new IOException("No device attached to " + name);
    line.toHost = new Pipe();
    return line;
  }

  /** What the comm reads: the bytes the device sent since the line was opened. */
  public InputStream getHostInput() { return toHost; }

  /** Where the comm writes, to the device. */
  public OutputStream getHostOutput() { return toDevice.out; }

  /** What the device reads. */
  public InputStream getDeviceInput() { return toDevice; }

  /** Where the device writes, to the comm that has the line open. */
  public OutputStream getDeviceOutput()
  {
    return new OutputStream()
    {
      public void write(int b) { toHost.put(b); }
    };
  }

  /** The comm closes its side, so a blocked read ends. */
  public void close() { toHost.close(); }

  private SerialLine() {}

  /**
   * One direction of the line: a read waits for a byte and throws once the pipe is closed.
   */
  private static final class Pipe
    extends InputStream
  {
    public synchronized int read() throws IOException
    {
      while (bytes.isEmpty() && !closed)
      {
        try
        {
          wait();
        }
        catch (InterruptedException e)
        {
          throw new InterruptedIOException();
        }
      }
      if (closed) throw new IOException("line closed");
      return bytes.poll();
    }

    synchronized void put(int b)
    {
      bytes.add(b & 0xff);
      notifyAll();
    }

    public synchronized void close()
    {
      closed = true;
      notifyAll();
    }

    final OutputStream out = new OutputStream()
    {
      public void write(int b) { put(b); }
    };

    private final ArrayDeque<Integer> bytes = new ArrayDeque<>();
    private boolean closed;
  }

  private static final Map<String, SerialLine> lines = new ConcurrentHashMap<>();
  private volatile Pipe toHost = new Pipe();
  private final Pipe toDevice = new Pipe();
}
