/*
 * Response envelope for a match list: data, error and HTTP status.
 */
package app.model.match;

public class ApiResponse {

       public MatchList data;
        public Object  error;
        public int http_status_code;


}
