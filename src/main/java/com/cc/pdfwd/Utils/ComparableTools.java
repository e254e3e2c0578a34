/*
 * Gives subclasses an ordering through compare; compareTo forwards to it and treats any exception
 * as equal by returning 0.
 */
package com.cc.pdfwd.Utils;

/**
 * 对象排序
 */
public abstract class ComparableTools implements Comparable{

    @Override
    public int compareTo(Object object) {
        int res = 0;
        try {
            res = this.compare(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * 这里的参数o是相对于this的另一个对象
     */
    public abstract int compare(Object o);
}
