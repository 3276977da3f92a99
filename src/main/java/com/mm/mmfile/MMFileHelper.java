/*
 * Static entry point that forwards registration, flushing, uploading and writing to
 * MMFileRegister, MMFile, MMFileUploader and a shared writer. Strategies must be registered first,
 * because flushing looks up the strategy by business name and then the file by its write config.
 */
package com.mm.mmfile;

public class MMFileHelper {

    /**
     * Public, static and not final, so it can be swapped; write and writeArgs use whatever object
     * it holds at the time of the call.
     */
    public static IMMFileWriter writer = new MMFileWriterImpl();

    public static void flushStrategy(String business) {
        Strategy strategy = MMFileRegister.getStrategy(business);
        // Flushing does nothing when the business is not registered or no MMFile matches the
        // strategy's write config.
        if (strategy == null) {
            return;
        }
        MMFile mmFile = MMFile.find(strategy.getWriteConfig());
        if (mmFile != null) {
            mmFile.flush();
        }
    }

    public static void uploadAll() {
        MMFileUploader.getInstance().uploadAll();
    }

    public static void register(Strategy... toRegister) {
        MMFileRegister.register(toRegister);
    }

    public static boolean isRegistered(String business) {
        return MMFileRegister.isRegistered(business);
    }

    public static void setLibraryLoader(LibraryLoader libraryLoader) {
        MMFile.setLibraryLoader(libraryLoader);
    }

    /**
     * 通过写入器写入业务内容
     *
     * @param business 业务类型
     * @param content  写入内容
     */
    public static void write(String business, String content) {
        writer.write(business, content);
    }

    /**
     * 通过写入器写入多段业务内容
     * @param business 业务类型
     * @param content  写入内容
     */
    public static void writeArgs(String business, String... content) {
        writer.writeArgs(business, content);
    }
}
