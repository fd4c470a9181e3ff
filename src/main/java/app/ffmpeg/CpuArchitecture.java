/*
 * Lists the CPU architectures, with NONE as a value alongside ARMv7 and x86.
 */
package app.ffmpeg;

/**
 * CPU architectures.
 */
public enum CpuArchitecture {
    ARMv7,

    x86,

    NONE,
}
