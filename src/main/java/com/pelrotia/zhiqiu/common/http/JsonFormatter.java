package com.pelrotia.zhiqiu.common.http;

public final class JsonFormatter {
    public static String indent(int count) {
        StringBuilder stringBuilder = new StringBuilder();
        int i = 0;
        for (i = 0; i < count; i++) {
            stringBuilder.append('\t');
        }
        return stringBuilder.toString();
    }

    public static String formatJson(String jsonStr) {
        if (jsonStr == null) {
            return "";
        } else {
            StringBuilder stringBuilder = new StringBuilder();
            int i = 0;
            char last = '\u0000';    // 记录前一个字符
            char current = '\u0000'; // 保存当前字符
            int indent = 0;          // 记录缩进量
            boolean inString = false;
            boolean escaped = false;

            int len;
            for (i = 0, len = jsonStr.length(); i < len; i++) {
                last = current;
                current = jsonStr.charAt(i);
                if (inString) {
                    stringBuilder.append(current);
                    if (escaped) {
                        escaped = false;
                    } else if (current == '\\') {
                        escaped = true;
                    } else if (current == '"') {
                        inString = false;
                    }
                    continue;
                }
                if (current == '"') {
                    inString = true;
                }
                switch (current) {
                    case ':' -> {
                        if (i > 0 && jsonStr.charAt(i - 1) == '"') {
                            stringBuilder.append(current);
                            stringBuilder.append(" ");
                        } else {
                            stringBuilder.append(current);
                        }
                    }
                    case '[' -> {
                        ++indent;
                        if (i + 1 < len && jsonStr.charAt(i + 1) == ']') {
                            stringBuilder.append(current);
                        } else {
                            stringBuilder.append(current);
                            stringBuilder.append("\n").append(indent(indent));
                        }
                    }
                    case ']' -> {
                        --indent;
                        if (last == '[') {
                            stringBuilder.append(current);
                        } else {
                            stringBuilder.append("\n").append(indent(indent)).append(current);
                        }
                    }
                    case ',' -> {
                        stringBuilder.append(current);
                        stringBuilder.append("\n").append(indent(indent));
                    }
                    case '{' -> {
                        ++indent;
                        stringBuilder.append(current);
                        stringBuilder.append("\n").append(indent(indent));
                    }
                    case '}' -> {
                        --indent;
                        stringBuilder.append("\n").append(indent(indent)).append(current);
                    }
                    default -> stringBuilder.append(current);
                }
            }
            return stringBuilder.toString();
        }
    }
}
