package com.zalronix.kuaiji.httpbean.signinvite;

import com.zalronix.kuaiji.httpbean.ZYBaseHttpBean;

/**
 * A reply whose callers read only the envelope.
 */
public class ZYSignDetail extends ZYBaseHttpBean {

}
