// Stand-in for the TopOn ad SDK, which is not rebuilt here: a plain ad that lets the app run.
package com.anythink.core.b;

/**
 * An ad error: its code and its description.
 */
public class p {
    private final String code;
    private final String desc;

    public p(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String a() {
        return code;
    }

    public String e() {
        return "code[" + code + "], desc[" + desc + "]";
    }
}
