package com.zalronix.kuaiji.httpbean;

/**
 * Wrong questions per subject: the shape of ZYCollection (subject and question count per row).
 */
public class ZYErrorListBean extends ZYCollection {

}
