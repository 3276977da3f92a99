/*
 * Builds one JSON object field by field and serializes it with toString. Each put method decodes
 * its own key on every call and writes one value under it, replacing any earlier value for that
 * key. Most String and JSONObject setters retry with defaultValue when the first put throws, a few
 * use emptyValue instead, and putInt, putNumber and putCount drop the value silently. The
 * emptiness-checking setters store emptyValue for empty input, so the key still shows up in the
 * output.
 */
package com.talvetra.utils.tools;

import com.talvetra.encrypt.MDString;

import org.json.JSONException;
import org.json.JSONObject;

public class MMJSON {
    /**
     * Holds every value written; it is public, so callers can also read it or add entries
     * directly, going around the fallbacks.
     */
    public JSONObject json = new JSONObject();
    /**
     * Value stored when a first put throws, in the setters that catch and retry.
     */
    public String defaultValue = MDString.decode(new byte[]{});
    /**
     * Stored for empty or null input in the emptiness-checking setters, and used as the fallback
     * in putAlternate, putSafeText and putNonEmptyText.
     */
    public String emptyValue = MDString.decode(new byte[]{});

    /**
     * The int is stored as a JSON number; if put throws, nothing else is written and the key keeps
     * whatever it held before.
     */
    public void putInt(int val) {
        // Decoded again on every call rather than cached, so each setter call also pays for
        // MDString.decode.
        String key = MDString.decode(new byte[]{});
        try {
            json.put(key, val);
        } catch (Exception e) {
        }
    }

    /**
     * In org.json, putting a null value removes the key rather than storing null, so a null val
     * drops this field from the output. If put throws, defaultValue is tried under the same key
     * and a second failure is ignored.
     */
    public void putString(String val) {
        String key = MDString.decode(new byte[]{});
        try {
            json.put(key, val);
        } catch (Exception e) {
            try {
                json.put(key, defaultValue);
            } catch (JSONException e1) {
            }
        }
    }

    /**
     * Same behaviour as putInt, under its own decoded key.
     */
    public void putNumber(int val) {
        String key = MDString.decode(new byte[]{});
        try {
            json.put(key, val);
        } catch (Exception e) {
        }
    }

    /**
     * A null val removes the key, as put does for any null value; if put throws, the defaultValue
     * string is stored in place of the object.
     */
    public void putPayload(JSONObject val) {
        String key = MDString.decode(new byte[]{});
        try {
            json.put(key, val);
        } catch (Exception e) {
            try {
                json.put(key, defaultValue);
            } catch (JSONException e1) {
            }
        }
    }

    @Override
    public String toString() {
        // Produces compact JSON text of all entries written so far; with no puts it is {}.
        return json.toString();
    }

    /**
     * Follows the putString pattern: the string goes under its own decoded key, with defaultValue
     * on failure.
     */
    public void putBrand(String val) {
        String key = MDString.decode(new byte[]{});
        try {
            json.put(key, val);
        } catch (Exception e) {
            try {
                json.put(key, defaultValue);
            } catch (JSONException e1) {
            }
        }
    }

    public void putPath(String val) {
        String key = MDString.decode(new byte[]{});
        try {
            json.put(key, val);
        } catch (Exception e) {
            try {
                json.put(key, defaultValue);
            } catch (JSONException e1) {
            }
        }
    }

    public void putText(String val) {
        String key = MDString.decode(new byte[]{});
        try {
            json.put(key, val);
        } catch (Exception e) {
            try {
                json.put(key, defaultValue);
            } catch (JSONException e1) {
            }
        }
    }

    public void putCount(int val) {
        String key = MDString.decode(new byte[]{});
        try {
            json.put(key, val);
        } catch (Exception e) {
        }
    }

    /**
     * Same string-with-defaultValue fallback, so a failed put leaves this key holding
     * defaultValue.
     */
    public void putTitle(String val) {
        String key = MDString.decode(new byte[]{});
        try {
            json.put(key, val);
        } catch (Exception e) {
            try {
                json.put(key, defaultValue);
            } catch (JSONException e1) {
            }
        }
    }

    public void putSource(String val) {
        String key = MDString.decode(new byte[]{});
        try {
            json.put(key, val);
        } catch (Exception e) {
            try {
                json.put(key, defaultValue);
            } catch (JSONException e1) {
            }
        }
    }

    public void putLabel(String val) {
        String key = MDString.decode(new byte[]{});
        try {
            json.put(key, val);
        } catch (Exception e) {
            try {
                json.put(key, defaultValue);
            } catch (JSONException e1) {
            }
        }
    }

    /**
     * Takes an int but, unlike putInt, falls back to defaultValue, so after a failure the field
     * holds a string where a number was expected.
     */
    public void putIntOrDefault(int val) {
        String key = MDString.decode(new byte[]{});
        try {
            json.put(key, val);
        } catch (Exception e) {
            try {
                json.put(key, defaultValue);
            } catch (JSONException e1) {
            }
        }
    }

    public void putObject(JSONObject val) {
        String key = MDString.decode(new byte[]{});
        try {
            json.put(key, val);
        } catch (Exception e) {
            try {
                json.put(key, defaultValue);
            } catch (JSONException e1) {
            }
        }
    }

    /**
     * Stores the decimal text of the int, for example 42 becomes the JSON string "42" and -7
     * becomes "-7", so readers see a string and not a number.
     */
    public void putNumberAsString(int val) {
        String key = MDString.decode(new byte[]{});
        try {
            json.put(key, "" + val);
        } catch (Exception e) {
            try {
                json.put(key, defaultValue);
            } catch (JSONException e1) {
            }
        }
    }

    public void putUrl(String val) {
        String key = MDString.decode(new byte[]{});
        try {
            json.put(key, val);
        } catch (Exception e) {
            try {
                json.put(key, defaultValue);
            } catch (JSONException e1) {
            }
        }
    }

    public void putTag(String val) {
        String key = MDString.decode(new byte[]{});
        try {
            json.put(key, val);
        } catch (Exception e) {
            try {
                json.put(key, defaultValue);
            } catch (JSONException e1) {
            }
        }
    }

    public void putPhone(String val) {
        String key = MDString.decode(new byte[]{});
        try {
            json.put(key, val);
        } catch (Exception e) {
            try {
                json.put(key, defaultValue);
            } catch (JSONException e1) {
            }
        }
    }

    public void putLocale(String val) {
        String key = MDString.decode(new byte[]{});
        try {
            json.put(key, val);
        } catch (Exception e) {
            try {
                json.put(key, defaultValue);
            } catch (JSONException e1) {
            }
        }
    }

    public void putKeyword(String val) {
        String key = MDString.decode(new byte[]{});
        try {
            json.put(key, val);
        } catch (Exception e) {
            try {
                json.put(key, defaultValue);
            } catch (JSONException e1) {
            }
        }
    }

    public void putModel(String val) {
        String key = MDString.decode(new byte[]{});
        try {
            json.put(key, val);
        } catch (Exception e) {
            try {
                json.put(key, defaultValue);
            } catch (JSONException e1) {
            }
        }
    }

    /**
     * Same int-with-string-fallback pattern as putIntOrDefault.
     */
    public void putFlag(int val) {
        String key = MDString.decode(new byte[]{});
        try {
            json.put(key, val);
        } catch (Exception e) {
            try {
                json.put(key, defaultValue);
            } catch (JSONException e1) {
            }
        }
    }

    public void putVersion(String val) {
        String key = MDString.decode(new byte[]{});
        try {
            json.put(key, val);
        } catch (Exception e) {
            try {
                json.put(key, defaultValue);
            } catch (JSONException e1) {
            }
        }
    }

    /**
     * Ordinary string setter; like the others, a null val removes the key and a thrown put stores
     * defaultValue.
     */
    public void putAddress(String val) {
        String key = MDString.decode(new byte[]{});
        try {
            json.put(key, val);
        } catch (Exception e) {
            try {
                json.put(key, defaultValue);
            } catch (JSONException e1) {
            }
        }
    }

    public void putCode(String val) {
        String key = MDString.decode(new byte[]{});
        try {
            json.put(key, val);
        } catch (Exception e) {
            try {
                json.put(key, defaultValue);
            } catch (JSONException e1) {
            }
        }
    }

    public void putDescription(String val) {
        String key = MDString.decode(new byte[]{});
        try {
            json.put(key, val);
        } catch (Exception e) {
            try {
                json.put(key, defaultValue);
            } catch (JSONException e1) {
            }
        }
    }

    public void putSummary(String val) {
        String key = MDString.decode(new byte[]{});
        try {
            json.put(key, val);
        } catch (Exception e) {
            try {
                json.put(key, defaultValue);
            } catch (JSONException e1) {
            }
        }
    }

    public void putEmail(String val) {
        String key = MDString.decode(new byte[]{});
        try {
            json.put(key, val);
        } catch (Exception e) {
            try {
                json.put(key, defaultValue);
            } catch (JSONException e1) {
            }
        }
    }

    /**
     * Same string-with-defaultValue pattern under its own decoded key.
     */
    public void putToken(String val) {
        String key = MDString.decode(new byte[]{});
        try {
            json.put(key, val);
        } catch (Exception e) {
            try {
                json.put(key, defaultValue);
            } catch (JSONException e1) {
            }
        }
    }

    public void putName(String val) {
        String key = MDString.decode(new byte[]{});
        try {
            json.put(key, val);
        } catch (Exception e) {
            try {
                json.put(key, defaultValue);
            } catch (JSONException e1) {
            }
        }
    }

    public void putChannel(String val) {
        String key = MDString.decode(new byte[]{});
        try {
            json.put(key, val);
        } catch (Exception e) {
            try {
                json.put(key, defaultValue);
            } catch (JSONException e1) {
            }
        }
    }

    public void putId(String val) {
        String key = MDString.decode(new byte[]{});
        try {
            json.put(key, val);
        } catch (Exception e) {
            try {
                json.put(key, defaultValue);
            } catch (JSONException e1) {
            }
        }
    }

    /**
     * StringUtils.isEmpty picks the branch: when it reports val empty, emptyValue is stored so the
     * key is present, otherwise val is stored. Exceptions are swallowed with no fallback write.
     */
    public void putNonEmptyString(String val) {
        String key = MDString.decode(new byte[]{});
        try {
            if (StringUtils.isEmpty(val)) {
                json.put(key, emptyValue);
            } else json.put(key, val);
        } catch (Exception e) {
        }
    }

    /**
     * Same logic as putNonEmptyString, under a different decoded key.
     */
    public void putOptionalString(String val) {
        String key = MDString.decode(new byte[]{});
        try {
            if (StringUtils.isEmpty(val)) {
                json.put(key, emptyValue);
            } else json.put(key, val);
        } catch (Exception e) {
        }
    }

    /**
     * Falls back to emptyValue rather than defaultValue when the put throws.
     */
    public void putAlternate(String val) {
        String key = MDString.decode(new byte[]{});
        try {
            json.put(key, val);
        } catch (Exception e) {
            try {
                json.put(key, emptyValue);
            } catch (JSONException e1) {
            }
        }
    }

    public void putSafeText(String val) {
        String key = MDString.decode(new byte[]{});
        try {
            json.put(key, val);
        } catch (Exception e) {
            try {
                json.put(key, emptyValue);
            } catch (JSONException e1) {
            }
        }
    }

    /**
     * A null object is replaced by the emptyValue string, so the key holds a string instead of
     * being removed; if put throws, defaultValue is written.
     */
    public void putOptionalObject(JSONObject val) {
        String key = MDString.decode(new byte[]{});
        try {
            if (val != null) {
                json.put(key, val);
            } else {
                json.put(key, emptyValue);
            }
        } catch (Exception e) {
            try {
                json.put(key, defaultValue);
            } catch (JSONException e1) {
            }
        }
    }

    /**
     * Joins the emptiness check with an emptyValue fallback, so empty input and a failed put both
     * end with emptyValue stored.
     */
    public void putNonEmptyText(String val) {
        String key = MDString.decode(new byte[]{});
        try {
            if (StringUtils.isEmpty(val)) {
                json.put(key, emptyValue);
            } else json.put(key, val);
        } catch (Exception e) {
            try {
                json.put(key, emptyValue);
            } catch (JSONException e1) {
            }
        }
    }

    public void putSign(String val) {
        String key = MDString.decode(new byte[]{});
        try {
            json.put(key, val);
        } catch (Exception e) {
            try {
                json.put(key, defaultValue);
            } catch (JSONException e1) {
            }
        }
    }

    /**
     * Last of the plain string setters: its own decoded key, with defaultValue written if put
     * throws.
     */
    public void putRegion(String val) {
        String key = MDString.decode(new byte[]{});
        try {
            json.put(key, val);
        } catch (Exception e) {
            try {
                json.put(key, defaultValue);
            } catch (JSONException e1) {
            }
        }
    }
}
