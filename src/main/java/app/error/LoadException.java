/*
 * Exception that wraps either an OkHttp response or another exception; its public name and
 * description fields are left null by both constructors.
 */
package app.error;

import okhttp3.Response;

public final class LoadException extends Exception {
  public String name;
  public String description;
  public Response response;
  public int statusCode;

  public LoadException(Response response) {
    this.statusCode = 0;
    this.response = response;
  }

  public LoadException(Exception exception) {
    super(exception);
  }
}
