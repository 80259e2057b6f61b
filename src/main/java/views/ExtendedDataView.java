/*
 * Adds a BaseResponse2 record callback to everything DataView requires.
 */
package views;

import app.model.BaseResponse2;

public interface ExtendedDataView extends DataView {

    void showRecord(BaseResponse2 result);

}
