package com.talvetra.mmutil.task;

/**
 * Holds the processor that task subscribers hand their errors to.
 */
public class MomoTaskExecutor {

    public interface ErrorProcessor {
        void process(Throwable throwable);
    }

    private static volatile ErrorProcessor errorProcessor;

    public static ErrorProcessor getErrorProcessor() {
        return errorProcessor;
    }

    public static void setErrorProcessor(ErrorProcessor processor) {
        errorProcessor = processor;
    }
}
