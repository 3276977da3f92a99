/*
 * Holds the business names that write into one log, together with its write and upload configs.
 * The builder collects the three values, and build hands them to a new Strategy whose fields are
 * final.
 */
package com.mm.mmfile;

import com.mm.mmfile.core.FileWriteConfig;

/**
 * The businesses that write to one log, its write config and its upload config.
 */
public class Strategy {
    private final String[] businesses;
    private final FileWriteConfig writeConfig;
    private final FileUploadConfig uploadConfig;

    private Strategy(Builder builder) {
        businesses = builder.businesses;
        writeConfig = builder.writeConfig;
        uploadConfig = builder.uploadConfig;
    }

    public String[] getBusinesses() {
        return businesses;
    }

    public FileWriteConfig getWriteConfig() {
        return writeConfig;
    }

    public FileUploadConfig getUploadConfig() {
        return uploadConfig;
    }

    public static final class Builder {
        private String[] businesses;
        private FileWriteConfig writeConfig;
        private FileUploadConfig uploadConfig;

        /** The business names. */
        public Builder businesses(String... businesses) {
            // The varargs array is kept as given, not copied, so changing it afterwards also
            // changes what getBusinesses returns.
            this.businesses = businesses;
            return this;
        }

        /** The write config. */
        public Builder writeConfig(FileWriteConfig writeConfig) {
            this.writeConfig = writeConfig;
            return this;
        }

        /**
         * Unset configs stay null, and build does not check for them.
         */
        public Builder uploadConfig(FileUploadConfig uploadConfig) {
            this.uploadConfig = uploadConfig;
            return this;
        }

        /** Builds the strategy. */
        public Strategy build() {
            return new Strategy(this);
        }
    }
}
