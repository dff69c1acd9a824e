// Stand-in for the SQLibrary wrapper's MySQL, which the plug-in names as a field type only.
package lib.PatPeter.SQLibrary;

public class MySQL {
}
