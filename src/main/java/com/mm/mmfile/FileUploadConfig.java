/*
 * Holds upload settings (uploader, on/off flag and check interval) that can only be built through
 * the nested Builder. The private constructor copies the builder's current values, so setter calls
 * made after build() do not reach configs that were already built.
 */
package com.mm.mmfile;

public class FileUploadConfig {

    public IMMFileUploader uploader;

    public boolean enabled;

    /**
     * Upload check interval
     */
    public long uploadInterval;

    private FileUploadConfig(Builder builder) {
        this.uploader = Builder.getUploader(builder);
        this.enabled = Builder.isEnabled(builder);
        this.uploadInterval = Builder.getUploadInterval(builder);
    }

    public long getUploadInterval() {
        return uploadInterval;
    }

    public IMMFileUploader getUploader() {
        return uploader;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public static final class Builder {

        /**
         * Defaults: uploads are on, the interval is 15 * 60 = 900 in whatever unit callers use,
         * and the uploader stays null until setUploader is called.
         */
        public boolean enabled = true;

        public IMMFileUploader uploader;

        public long uploadInterval = 15 * 60;

        public FileUploadConfig build() {
            return new FileUploadConfig(this);
        }

        /**
         * Each setter returns the same builder, so calls can be chained before build().
         */
        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Builder setUploadInterval(long uploadInterval) {
            this.uploadInterval = uploadInterval;
            return this;
        }

        public Builder setUploader(IMMFileUploader uploader) {
            this.uploader = uploader;
            return this;
        }

        /**
         * These static accessors read the builder fields for the private constructor.
         */
        public static IMMFileUploader getUploader(Builder builder) {
            return builder.uploader;
        }

        public static boolean isEnabled(Builder builder) {
            return builder.enabled;
        }

        public static long getUploadInterval(Builder builder) {
            return builder.uploadInterval;
        }
    }
}
