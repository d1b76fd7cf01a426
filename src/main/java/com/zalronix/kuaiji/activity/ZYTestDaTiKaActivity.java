package com.zalronix.kuaiji.activity;

/**
 * Answer sheet of the tests (mock and simulated papers, paper types 3 and 4) opened from
 * ZYDatiActivity: the same screen, layout and results (2002 + "key_subject_id", 2003) as
 * ZYDatikaActivity, bound by its own ZYTestDaTiKaActivity_ViewBinding.
 */
public class ZYTestDaTiKaActivity extends ZYDatikaActivity {
}
