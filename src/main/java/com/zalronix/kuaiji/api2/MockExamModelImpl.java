package com.zalronix.kuaiji.api2;

/**
 * Model of presenter.MockExamPresenter, which sends its requests itself; nothing is called on it.
 */
public class MockExamModelImpl {
}
