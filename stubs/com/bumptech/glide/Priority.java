// Stand-in for Glide's Priority: the order in which loads are asked for.
package com.bumptech.glide;

public enum Priority {
    IMMEDIATE,
    HIGH,
    NORMAL,
    LOW
}
