package app.ui2;

import java.util.HashMap;

import app.model.ServiceType;

/**
 * Takes a raw HashMap result paired with a ServiceType.
 */
public interface ResponseHandler {
    void handle(HashMap p0, ServiceType p1);
}
