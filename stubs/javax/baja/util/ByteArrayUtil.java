// Stand-in for the host framework's ByteArrayUtil: byte arrays as text.
package javax.baja.util;

public final class ByteArrayUtil
{
  public static String toHexString(byte[] bytes, int offset, int length)
  {
    StringBuilder s = new StringBuilder();
    for (int i = offset; i < offset + length; i++)
      s.append(String.format("%02X", bytes[i] & 0xff));
    return s.toString();
  }

  private ByteArrayUtil() {}
}
