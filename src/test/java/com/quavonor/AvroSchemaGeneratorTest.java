/*
 * Checks that the generator writes the schema file and returns an Avro container whose codec and
 * record text match the expected order data, for one file and for two.
 */
package com.quavonor;

import static org.junit.Assert.*;

import java.io.*;
import java.util.List;
import org.apache.avro.file.DataFileStream;
import org.apache.avro.generic.*;
import org.junit.Test;

public class AvroSchemaGeneratorTest {

    private static final String XSD = "src/test/resources/order.xsd", XML = "src/test/resources/order1.xml",
            ORDER1 = "{\"item\": [\"pen\", \"ink\"]}";

    private String read(OutputStream out, String codec) throws Exception {
        var stream = new DataFileStream<GenericRecord>(new ByteArrayInputStream(((ByteArrayOutputStream) out).toByteArray()), new GenericDatumReader<>());
        assertEquals(codec, stream.getMetaString("avro.codec"));
        // Also proves the .avsc file was written; deleting it lets the next call recreate it.
        assertTrue(new File("target/order.avsc").delete());
        var records = new StringBuilder();
        // Records print as JSON-like text and are joined with no separator, which is why the
        // expected strings are concatenated.
        stream.forEach(records::append);
        return records.toString();
    }

    @Test
    public void convertsOneFileWithDefaultOrNamedCodec() throws Exception {
        var generator = new AvroSchemaGenerator();
        // The three-argument call must yield snappy, the default codec.
        assertEquals(ORDER1, read(generator.generateSchemaAvro(XSD, XML, "target"), "snappy"));
        assertEquals(ORDER1, read(generator.generateSchemaAvro(XSD, XML, "deflate", "target"), "deflate"));
    }

    @Test
    public void convertsSeveralFilesIntoOneOutput() throws Exception {
        var out = new AvroSchemaGenerator().generateSchemaAvro(XSD, List.of(XML, "src/test/resources/order2.xml"), "target");
        assertEquals(ORDER1 + "{\"item\": [\"cup\"]}", read(out, "snappy"));
    }
}
