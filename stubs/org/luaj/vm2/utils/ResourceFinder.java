// Stand-in for the LuaJ fork's script lookup hook (not served): the VM asks a finder for the path
// or bytes of a script named in `require`.
package org.luaj.vm2.utils;

public interface ResourceFinder {
    /** The error of the last failed lookup. */
    String a();

    /** The file path of a script by its name, or null. */
    String b(String name);

    /** The bytes of a script by its name, or null. */
    byte[] c(String name);

    /** Called when the VM is done with a name. */
    void d(String name);

    /** The lookup name of a script name (".lua" dropped). */
    String e(String name);
}
