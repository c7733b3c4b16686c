/*
 * Response envelope for one match detail: data, error and HTTP status code.
 */
package app.model.detail;

public class ApiResponseDetail {

        public MatchDetail data;
        public Object error;
        public int http_status_code;


}
