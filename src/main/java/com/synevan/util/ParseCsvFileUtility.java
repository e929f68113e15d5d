package com.synevan.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ParseCsvFileUtility {

    /**
     * Reads the stream as UTF-8 text and returns the fields of each non-blank line, split on the
     * separator and trimmed. A read error is logged and ends the list at the lines read so far.
     */
    public static List<List<String>> parseCsv(InputStream inputStream, char separator) {
        List<List<String>> lines = new ArrayList<List<String>>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.trim().isEmpty()) {
                    continue;
                }
                List<String> fields = new ArrayList<String>();
                for (String field : line.split(Pattern.quote(String.valueOf(separator)), -1)) {
                    fields.add(field.trim());
                }
                lines.add(fields);
            }
        } catch (IOException ex) {
            Logger.getLogger(ParseCsvFileUtility.class.getName()).log(Level.SEVERE, null, ex);
        }
        return lines;
    }
}
