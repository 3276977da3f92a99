/*
 * Holds string tables that other code reads as static fields, each value being whatever
 * MCString.decode returns for a byte array when the class is initialized. The JVM runs the field
 * initializers top to bottom and then the static block, so every numbered string and every slot of
 * stringArrayL is set before any other class can read them. The array references are final, but
 * the slots of stringArrayL can still be overwritten by any caller.
 */
package com.obvavio.device.system;

import com.obvavio.common.MCString;

/**
 * The hook checks' tables ("class|method" entries and the group names), all hidden strings: they
 * stay hidden here, as in the rest of the collector.
 */
public class HookUtils {
    /**
     * Fixed at 117 slots; the static block below fills them by looping to the array's own length,
     * so there is no separate count to keep in step.
     */
    public static final String[] stringArrayL = new String[117];
    /**
     * Zero-length, so any loop over it does nothing and any index into it throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final String[] stringArrayK = new String[0];
    /**
     * Decoded once during class initialization; if MCString.decode throws here, the first use of
     * HookUtils raises ExceptionInInitializerError and every later use raises
     * NoClassDefFoundError.
     */
    public static final String decodedString1 = MCString.decode(new byte[]{});
    public static final String decodedString2 = MCString.decode(new byte[]{});
    public static final String decodedString3 = MCString.decode(new byte[]{});
    public static final String decodedString4 = MCString.decode(new byte[]{});
    public static final String decodedString5 = MCString.decode(new byte[]{});
    public static final String decodedString6 = MCString.decode(new byte[]{});
    public static final String decodedString7 = MCString.decode(new byte[]{});
    public static final String decodedString8 = MCString.decode(new byte[]{});
    public static final String decodedString9 = MCString.decode(new byte[]{});
    public static final String decodedString10 = MCString.decode(new byte[]{});
    public static final String decodedString11 = MCString.decode(new byte[]{});
    public static final String decodedString12 = MCString.decode(new byte[]{});
    public static final String decodedString13 = MCString.decode(new byte[]{});
    public static final String decodedString14 = MCString.decode(new byte[]{});
    public static final String decodedString15 = MCString.decode(new byte[]{});
    public static final String decodedString16 = MCString.decode(new byte[]{});
    public static final String decodedString17 = MCString.decode(new byte[]{});
    public static final String decodedString18 = MCString.decode(new byte[]{});
    public static final String decodedString19 = MCString.decode(new byte[]{});
    public static final String decodedString20 = MCString.decode(new byte[]{});
    public static final String decodedString21 = MCString.decode(new byte[]{});
    public static final String decodedString22 = MCString.decode(new byte[]{});
    public static final String decodedString23 = MCString.decode(new byte[]{});
    public static final String decodedString24 = MCString.decode(new byte[]{});
    public static final String decodedString25 = MCString.decode(new byte[]{});
    public static final String decodedString26 = MCString.decode(new byte[]{});
    public static final String decodedString27 = MCString.decode(new byte[]{});
    public static final String decodedString28 = MCString.decode(new byte[]{});
    public static final String decodedString29 = MCString.decode(new byte[]{});
    public static final String decodedString30 = MCString.decode(new byte[]{});
    public static final String decodedString31 = MCString.decode(new byte[]{});
    public static final String decodedString32 = MCString.decode(new byte[]{});
    public static final String decodedString33 = MCString.decode(new byte[]{});
    public static final String decodedString34 = MCString.decode(new byte[]{});
    public static final String decodedString35 = MCString.decode(new byte[]{});
    public static final String decodedString36 = MCString.decode(new byte[]{});

    static {
        // Each slot gets its own decode call; until this loop has run the slots hold null.
        for (int i = 0; i < stringArrayL.length; i++) {
            stringArrayL[i] = MCString.decode(new byte[]{});
        }
    }
}
