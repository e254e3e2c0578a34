package com.zhihu.matisse.engine.impl;

/** Stand-in for Matisse (not served here): the thumbnail engine the picker is given. */
public class GlideEngine {
}
