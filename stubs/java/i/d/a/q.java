// Stand-in for the download manager library's request priority.
package i.d.a;

public enum q { HIGH }
