/*
 * Workbench point manager for the McQuay driver. Each instance builds its fourteen-column display
 * set in an instance initializer, and the inner Model returns that array as its columns. Model
 * also lists five McQuay point types for creation and attaches a proxy extension chosen by the
 * status value type of the new point. The inner Controller keeps the base point commands.
 * McQuayRegEnum is a custom column that reads, edits and saves the enumType property of a
 * BMcQuayEnumProxyExt. During load it sets an isDefault flag, which blanks the display for rows
 * that lack such an extension.
 */
package com.tridium.mcquay.ui;

import com.tridium.mcquay.enums.BMcQuayMainEnum;
import com.tridium.mcquay.point.BMcQuayAI;
import com.tridium.mcquay.point.BMcQuayAO;
import com.tridium.mcquay.point.BMcQuayAnalogProxyExt;
import com.tridium.mcquay.point.BMcQuayBI;
import com.tridium.mcquay.point.BMcQuayBO;
import com.tridium.mcquay.point.BMcQuayBooleanProxyExt;
import com.tridium.mcquay.point.BMcQuayEnum;
import com.tridium.mcquay.point.BMcQuayEnumProxyExt;
import com.tridium.mcquay.point.BMcQuayProxyExt;

import javax.baja.control.BControlPoint;
import javax.baja.control.ext.BAbstractProxyExt;
import javax.baja.driver.point.BProxyExt;
import javax.baja.driver.ui.point.BPointManager;
import javax.baja.driver.ui.point.PointController;
import javax.baja.driver.ui.point.PointModel;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusEnum;
import javax.baja.status.BStatusNumeric;
import javax.baja.status.BStatusValue;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.BInteger;
import javax.baja.sys.BValue;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.util.Lexicon;
import javax.baja.workbench.BWbEditor;
import javax.baja.workbench.mgr.MgrColumn;
import javax.baja.workbench.mgr.MgrController;
import javax.baja.workbench.mgr.MgrEditRow;
import javax.baja.workbench.mgr.MgrModel;
import javax.baja.workbench.mgr.MgrTypeInfo;

/**
 * @purpose BMcQuayPointManager is the Point manager for the McQuay driver
 */
public class BMcQuayPointManager
  extends BPointManager
{

public static final javax.baja.sys.Type TYPE = Sys.loadType(BMcQuayPointManager.class);

  @Override
  public javax.baja.sys.Type getType() { return TYPE; }

  static Lexicon lex = Lexicon.make(BMcQuayDeviceManager.class);


  @Override
  protected MgrModel makeModel()
  {
    return new Model(this);
  }

  @Override
  protected MgrController makeController()
  {
    return new Controller(this);
  }

  ////////////////////////////////////////////////////////////////
// Columns
////////////////////////////////////////////////////////////////

  MgrColumn colPath;
  MgrColumn colName;
  MgrColumn colType;
  MgrColumn colToString;
  MgrColumn colEnabled;
  MgrColumn colFacets;
  MgrColumn colTuning;
  MgrColumn colDeviceFacets;
  MgrColumn colConversion;
  MgrColumn colFaultCause;
  MgrColumn colReadValue;
  MgrColumn colWriteValue;
  MgrColumn colRegisterHex;
  MgrColumn colDataLen;
  MgrColumn colRegEnum;
  MgrColumn colPollFrequency;
  /**
   * Model.makeColumns returns this array as it is, so its order is the order of the table's
   * columns.
   */
  MgrColumn[] cols;

  /**
   * Each PropPath walks a chain of properties starting from the point: for example proxyExt then
   * enabled reads the enabled flag of the point's proxy extension. The registerHex,
   * dataLenRegisters and pollFrequency paths name properties declared on BMcQuayProxyExt.
   */
  private final void initColumns()
  {

    colPath = new MgrColumn.Path(2);
    colName = new MgrColumn.Name();
    colType = new MgrColumn.Type();
    colToString = new MgrColumn.ToString("Out", 0);
    colEnabled = new MgrColumn.PropPath(
      new Property[]{BControlPoint.proxyExt, BProxyExt.enabled}, 1);
    colFacets = new MgrColumn.PropPath(new Property[]{BControlPoint.facets}, 1);
    colTuning = new MgrColumn.PropPath(
      new Property[]{BControlPoint.proxyExt, BProxyExt.tuningPolicyName}, 1);
    colDeviceFacets = new MgrColumn.PropPath(
      new Property[]{BControlPoint.proxyExt, BProxyExt.deviceFacets}, 3);
    colConversion = new MgrColumn.PropPath(
      new Property[]{BControlPoint.proxyExt, BProxyExt.conversion}, 3);
    colFaultCause = new MgrColumn.PropPath(
      new Property[]{BControlPoint.proxyExt, BProxyExt.faultCause}, 2);
    colReadValue = new MgrColumn.PropPath(
      new Property[]{BControlPoint.proxyExt, BProxyExt.readValue}, 2);
    colWriteValue = new MgrColumn.PropPath(
      new Property[]{BControlPoint.proxyExt, BProxyExt.writeValue}, 2);
    colRegisterHex = new MgrColumn.PropPath(
      new Property[]{BControlPoint.proxyExt, BMcQuayProxyExt.registerHex}, 1);
    colDataLen = new MgrColumn.PropPath(
      new Property[]{BControlPoint.proxyExt, BMcQuayProxyExt.dataLenRegisters}, 1);
    // The enum type gets the custom McQuayRegEnum column rather than a PropPath, since only enum
    // proxy extensions carry that value.
    colRegEnum = new McQuayRegEnum();
    colPollFrequency = new MgrColumn.PropPath(
      new Property[]{BControlPoint.proxyExt, BMcQuayProxyExt.pollFrequency}, 1);

    // cols are to display in this order
    cols = new MgrColumn[]
      {
        colPath, colName, colType,
        colToString, colRegisterHex, colDataLen,
        colRegEnum, colPollFrequency, colEnabled,
        colDeviceFacets, colFacets, colTuning, colConversion, colFaultCause
      };
  }

  {
    // build the column set for each manager instance
    initColumns();
  }

  /**
   * Model.
   */
  class Model
    extends PointModel
  {
    Model(BPointManager manager)
    {
      super(manager);
    }

    protected MgrColumn[] makeColumns()
    {
      // Hands back the manager's own array rather than a copy.
      return cols;
    }

    /**
     * New Types.
     */
    public MgrTypeInfo[] getNewTypes()
    {
      MgrTypeInfo[] newTypes =
        {
          MgrTypeInfo.make(BMcQuayAI.TYPE),
          MgrTypeInfo.make(BMcQuayAO.TYPE),
          MgrTypeInfo.make(BMcQuayBI.TYPE),
          MgrTypeInfo.make(BMcQuayBO.TYPE),
          MgrTypeInfo.make(BMcQuayEnum.TYPE)
        };
      return newTypes;
    }

    /**
     * Point new instance.
     */
    public BComponent newInstance(MgrTypeInfo info)
      throws Exception
    {
      // The enum extension is built for every new type but attached only to enum-valued points;
      // for BMcQuayEnum its enum type starts as McquayCurrentAlarm instead of the extension's own
      // default.
      BMcQuayEnumProxyExt pex = new BMcQuayEnumProxyExt();//default value
      if (info.equals(MgrTypeInfo.make(BMcQuayEnum.TYPE)))//if default is wrong
      {
        pex.setEnumType(BMcQuayMainEnum.McquayCurrentAlarm);
      }
      BControlPoint newPoint = (BControlPoint) info.newInstance();
      // The extension is chosen by the status value class: numeric gets the analog extension,
      // boolean gets the boolean one, and enum gets the prepared pex. Any other status type keeps
      // whatever extension info.newInstance created.
      BStatusValue statusValue = newPoint.getStatusValue();
      if (statusValue instanceof BStatusNumeric)
      {
        newPoint.setProxyExt(new BMcQuayAnalogProxyExt());
      }
      else if (statusValue instanceof BStatusBoolean)
      {
        newPoint.setProxyExt(new BMcQuayBooleanProxyExt());
      }
      else if (statusValue instanceof BStatusEnum)
      {
        newPoint.setProxyExt(pex);
      }
      return newPoint;
    }
  }

  /**
   * Controller.
   */
  class Controller
    extends PointController
  {
    Controller(BPointManager m) { super(m); }

    public void updateCommands()
    {
      super.updateCommands();
    }
  }

  /**
   * McQuayRegEnum is the Reg Enum column for this point manager
   */
  public static class McQuayRegEnum extends MgrColumn
  {
    public McQuayRegEnum()
    {
      // "EnumType" is the column's label.
      super("EnumType", 3);
      initDefaults();
    }

    private final void initDefaults()
    {
      isDefault = false;
    }

    /**
     * A single flag for the whole column, overwritten on every load, so it reflects only the most
     * recent load call.
     */
    boolean isDefault;

    /**
     * getting the display value
     */

    public Object get(Object o)
    {
      // Non-points and points without an enum extension yield an empty string; enum rows yield the
      // enum's ordinal boxed as Integer, which toDisplayString uses to tell enum rows apart.
      Object retObj = "";
      if (o instanceof BControlPoint)
      {
        BAbstractProxyExt pe = ((BControlPoint) o).getProxyExt();
        if (pe instanceof BMcQuayEnumProxyExt)
        {
          int ordinal = ((BMcQuayEnumProxyExt) pe).getEnumType().getOrdinal();
          retObj = Integer.valueOf(ordinal);
        }
      }
      return retObj;
    }

    /**
     * loading the current value
     */

    public BValue load(MgrEditRow row)
    {
      isDefault = false;
      BComponent target = row.getTarget();
      if (target instanceof BControlPoint)
      {
        BControlPoint point = (BControlPoint) target;
        BAbstractProxyExt proxyExt = point.getProxyExt();
        if (proxyExt instanceof BMcQuayEnumProxyExt)
        {
          BMcQuayEnumProxyExt ext = (BMcQuayEnumProxyExt) proxyExt;
          // Reads enumType by name and returns a copy, so changes made in the editor do not reach
          // the extension until save runs.
          Property prop = proxyExt.getProperty("enumType");
          BValue valueForEditor = ext.get(prop);
          return valueForEditor.newCopy();
        }
      }
      // Points without a McQuay enum ext load BInteger 0 and mark the column default, which makes
      // toDisplayString blank for such rows.
      isDefault = true;
      return BInteger.make(0);
    }

    /**
     * saving the current value
     */

    public void save(MgrEditRow row, BValue newValue, Context cx)
    {
      BComponent target = row.getTarget();
      if (target instanceof BControlPoint)
      {
        BControlPoint point = (BControlPoint) target;
        BAbstractProxyExt proxyExt = point.getProxyExt();
        if (proxyExt instanceof BMcQuayEnumProxyExt)
        {
          BMcQuayEnumProxyExt pex = (BMcQuayEnumProxyExt) proxyExt;
          // The cast assumes the edited value is a BMcQuayMainEnum; targets without an enum
          // extension are left unchanged.
          pex.setEnumType((BMcQuayMainEnum) newValue);
        }
      }
    }

    /**
     * this part is to display the actual value of the parameter and if set to default we will see an empty string
     */
    public String toDisplayString(Object o, Object o1, Context c)
    {
      // Blank while the last load fell back to the default value, except for McQuay enum rows.
      if (isDefault && !(get(o) instanceof Integer))
      {
        return "";
      }
      return super.toDisplayString(o, o1, c);
    }

    /**
     * editing the field
     */

    public BWbEditor toEditor(MgrEditRow[] rows, int col, BWbEditor cur)
    {
      BWbEditor editor = null;
      if (rows != null && rows.length > 0)
      {

        // If any selected row is not a point with an enum extension, the whole selection gets no
        // editor, because null is returned.
        for (int i = 0; i < rows.length; i++)
        {
          BComponent target = rows[i].getTarget();
          if (!(target instanceof BControlPoint))
          {
            return null;
          }
          BControlPoint point = (BControlPoint) target;
          if (!(point.getProxyExt() instanceof BMcQuayEnumProxyExt))
          {
            return null;
          }
        }

        // Once every row has passed the check, the first row supplies the property path, and
        // toFieldEditor builds one editor for proxyExt/enumType across all the rows.
        BControlPoint point = (BControlPoint) rows[0].getTarget();
        BMcQuayEnumProxyExt ext = (BMcQuayEnumProxyExt) point.getProxyExt();
        // loadSlots is called on the extension before enumType is looked up by name.
        Property property = ext.loadSlots().getProperty("enumType");

        Property[] props = {BControlPoint.proxyExt, property};
        editor = toFieldEditor(rows, col, cur, props);
      }
      return editor;
    }

    /**
     * from editor
     */

    public void fromEditor(MgrEditRow[] rows, int col, BWbEditor editor)
      throws Exception
    {
      if (rows != null && rows.length > 0)
      {
        // Unlike toEditor, this does no type check: the property path comes from the first row,
        // and fromFieldEditor writes the editor's value back through proxyExt/enumType for the
        // given rows.
        BControlPoint point = (BControlPoint) rows[0].getTarget();
        BComplex ext = point.getProxyExt();
        Property property = ext.loadSlots().getProperty("enumType");
        Property[] prop = {BControlPoint.proxyExt, property};
        fromFieldEditor(rows, col, editor, prop);
      }
    }

  }

}
