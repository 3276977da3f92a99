/*
 * Plain mutable record of one web error report, with defaults for type, level and project, and a
 * toString that prints every field on one line.
 */
package talvetra.com.mklibrary.core.statistics.webmonitor;

public class WebError {
    public String type = "mk";
    public String level = "info";
    public String project = "";
    public String momoId;
    public String url;
    public String msg;
    public long time;
    public int count;

    @Override
    public String toString() {
        return "url:" + url +" momoid:"+ momoId +" type:"+type+" level:"+level+" project:"+project+
                " msg:"+msg+" time:"+time+" count:"+count;
    }
}
