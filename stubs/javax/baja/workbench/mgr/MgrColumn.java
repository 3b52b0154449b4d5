// Stand-in for the host framework's MgrColumn: a manager column, what it shows for a row and how it is edited.
package javax.baja.workbench.mgr;

import javax.baja.sys.BComplex;
import javax.baja.sys.BObject;
import javax.baja.sys.BValue;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.workbench.BWbEditor;

public abstract class MgrColumn
{
  public MgrColumn(String name, int flags)
  {
    this.name = name;
  }

  public String getName() { return name; }

  /** The row's value in this column. */
  public abstract Object get(Object row);

  public String toDisplayString(Object row, Object value, Context cx) { return value == null ? "" : value.toString(); }

  public BValue load(MgrEditRow row)
  {
    Object value = get(row.getTarget());
    return value instanceof BValue ? ((BValue) value).newCopy() : null;
  }

  /** Saves an edited value into the row; the plain columns are read-only and keep the row as it is. */
  public void save(MgrEditRow row, BValue value, Context cx) {}

  public BWbEditor toEditor(MgrEditRow[] rows, int col, BWbEditor cur)
  {
    BWbEditor editor = cur != null ? cur : new BWbEditor();
    editor.setValue(load(rows[0]));
    return editor;
  }

  public void fromEditor(MgrEditRow[] rows, int col, BWbEditor editor) throws Exception
  {
    for (MgrEditRow row : rows)
      save(row, editor.getValue(), null);
  }

  /** An editor holding the first row's value at the property path. */
  public BWbEditor toFieldEditor(MgrEditRow[] rows, int col, BWbEditor cur, Property[] path)
  {
    BWbEditor editor = cur != null ? cur : new BWbEditor();
    editor.setValue(valueAt(rows[0].getTarget(), path).newCopy());
    return editor;
  }

  /** Saves the editor's value into every row, through save. */
  public void fromFieldEditor(MgrEditRow[] rows, int col, BWbEditor editor, Property[] path) throws Exception
  {
    for (MgrEditRow row : rows)
      save(row, editor.getValue(), null);
  }

  static BValue valueAt(Object row, Property[] path)
  {
    Object value = row;
    for (Property p : path)
      value = value instanceof BComplex ? ((BComplex) value).get(p) : null;
    return (BValue) value;
  }

  public static class Name extends MgrColumn
  {
    public Name() { super("name", 0); }
    public Object get(Object row) { return ((BComplex) row).getName(); }
  }

  public static class Path extends MgrColumn
  {
    public Path(int flags) { super("path", flags); }
    public Object get(Object row) { return ((BComplex) row).getSlotPath(); }
  }

  public static class Type extends MgrColumn
  {
    public Type() { this(0); }
    public Type(int flags) { super("type", flags); }
    public Object get(Object row) { return ((BObject) row).getType(); }
  }

  public static class ToString extends MgrColumn
  {
    public ToString(String name, int flags) { super(name, flags); }
    public Object get(Object row) { return row.toString(); }
  }

  public static class Prop extends MgrColumn
  {
    public Prop(Property prop, int flags)
    {
      super(prop.getName(), flags);
      this.prop = prop;
    }
    public Object get(Object row) { return ((BComplex) row).get(prop); }
    private final Property prop;
  }

  public static class PropPath extends MgrColumn
  {
    public PropPath(Property[] path, int flags)
    {
      super(path[path.length - 1].getName(), flags);
      this.path = path;
    }
    public Object get(Object row) { return valueAt(row, path); }
    private final Property[] path;
  }

  private final String name;
}
