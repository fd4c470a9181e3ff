package app.ffmpeg;

import java.util.Map;

/**
 * A process starter allows you to make a new Process with the provided arguments and the
 * environment.
 */
public class ProcessStarter {

    /**
     * Start a process with the provided input arguments.
     *
     * @param arguments   the arguments to pass to the process.
     * @param environment the extra environment to provide
     */
    public Process startProcess(String[] arguments, Map<String, String> environment) {
        Process process;
        try {
            ProcessBuilder builder = new ProcessBuilder(arguments);
            if (environment != null) {
                // Extra variables are laid over the inherited environment, replacing any with the
                // same name.
                builder.environment().putAll(environment);
            }
            // Any Throwable, such as an IOException for a missing binary, gives null, so callers
            // must check for null.
            process = builder.start();
        } catch (Throwable t) {
            // The process could not be started
            process = null;
        }
        return process;
    }
}
