package top.zibin.luban;

/** Stand-in for Luban (not served here): whether a path is to be compressed. */
public interface CompressionPredicate {
    boolean apply(String path);
}
