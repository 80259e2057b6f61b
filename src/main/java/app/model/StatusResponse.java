/*
 * Reply with only the inherited status, errors and warning fields and no payload.
 */
package app.model;

public class StatusResponse extends BaseResponse {
}
