/*
 * Stand-in for ChinaUMS's pay request (shrunk name com.chinaums.pppay.f.d_2): bxm is the pay
 * channel, bCS the pay data (the trade number).
 */
package com.chinaums.pppay.f;

public class d_2 {
    public String bxm;
    public String bCS;
}
