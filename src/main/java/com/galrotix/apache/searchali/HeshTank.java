package com.galrotix.apache.searchali;

/**
 * An entry of the drawer's tag list kept by MainActivity.
 */
public class HeshTank {
}
