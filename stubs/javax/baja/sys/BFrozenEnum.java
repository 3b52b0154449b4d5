// Stand-in for the host framework's BFrozenEnum: members are the class's public static fields; a member's tag is its field's name.
package javax.baja.sys;

public abstract class BFrozenEnum
  extends BEnum
{
  protected BFrozenEnum(int ordinal)
  {
    this.ordinal = ordinal;
  }

  public int getOrdinal() { return ordinal; }

  public String getTag() { return getRange().getTag(ordinal); }

  public BEnumRange getRange() { return BEnumRange.make(getType()); }

  private final int ordinal;
}
