// Stand-in for the download manager library's request priority.
package com.coolerfall.download;

/**
 * Only HIGH here.
 */
public enum Priority { HIGH }
