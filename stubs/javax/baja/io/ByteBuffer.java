// Stand-in for the host framework's ByteBuffer: a growing buffer of bytes.
package javax.baja.io;

import java.io.ByteArrayOutputStream;

public class ByteBuffer
  extends ByteArrayOutputStream
{
  public synchronized int getLength() { return count; }
}
