package app.error;

import bg.i0;

public final class LoadException extends Exception {
  public String name;
  public String description;
  public i0 response;
  public int statusCode;

  /**
   * statusCode starts at 0, and name and description stay null until assigned.
   */
  public LoadException(i0 response) {
    this.statusCode = 0;
    this.response = response;
  }

  public LoadException(Exception exception) {
    super(exception);
  }
}
