// Stand-in for the host framework's BStruct: a complex value that is not a component.
package javax.baja.sys;

public abstract class BStruct
  extends BComplex
{
}
