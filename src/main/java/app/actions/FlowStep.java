/*
 * Five step constants whose order fixes their ordinals, IMAGE 0 through PAY 4.
 */
package app.actions;

public enum FlowStep {
    IMAGE,
    FIELD,
    FETCH,
    MASTER,
    PAY
}
