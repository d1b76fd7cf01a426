package com.zalronix.kuaiji.httpbean;

/**
 * A reply whose callers read only the envelope.
 */
public class ZYAddressDelete extends ZYBaseHttpBean {

}
