/*
 * Exercises the application end to end in three ways. It starts it on a free port and checks the
 * home page, /mobile, /mobiledata and an unknown page. It checks that starting without a port
 * argument fails with a fixed message. It checks the licence check by running this class's own
 * main in a child JVM, so that a call which ends the process cannot end the test runner.
 */
package com.ai.ipu.springboot.mobile;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.StreamUtils;
import org.springframework.web.client.HttpClientErrorException;
import org.springframework.web.client.RestTemplate;

public class IpuMobileApplicationTest {

	/**
	 * 子进程入口：证书认证未结束进程时以 1 退出
	 */
	public static void main(String[] args) {
		IpuMobileConfiguration.licenseVertify(args[0], "ipu");
		System.exit(1);
	}

	@Test
	public void servesHomePageMobileAndMobiledata() throws Exception {
		int port;
		// Binding port 0 makes the OS choose a free port; the socket is closed at the end of the
		// try block so the application can bind that port itself.
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		IpuMobileApplication.start(new String[] { "--server.port=" + port });
		String base = "http://localhost:" + port;
		RestTemplate rest = new RestTemplate();

		assertTrue(rest.getForObject(base + "/", String.class).contains("<h1>IPU 移动应用</h1>"));
		assertTrue(rest.getForObject(base + "/mobile?action=Login", String.class).contains("action: Login"));
		LinkedMultiValueMap<String, String> form = new LinkedMultiValueMap<String, String>();
		form.add("action", "QueryUser");
		form.add("data", "user01");
		// Exact string equality depends on the keys coming back in the order action then data,
		// with no whitespace between the tokens.
		assertEquals("{\"action\":\"QueryUser\",\"data\":\"user01\"}",
				rest.postForObject(base + "/mobiledata", form, String.class));
		// RestTemplate's default error handler turns a 404 response into
		// HttpClientErrorException.NotFound instead of returning a body.
		assertThrows(HttpClientErrorException.NotFound.class, () -> rest.getForObject(base + "/nothing.html", String.class));
	}

	@Test
	public void startWithoutPortFails() {
		// With an empty argument array there is no --server.port option, so start must throw
		// rather than bind a default port.
		RuntimeException e = assertThrows(RuntimeException.class, () -> IpuMobileApplication.start(new String[0]));
		assertEquals("需要指定[--server.port]参数", e.getMessage());
	}

	@Test
	public void licenseVertifyExitsOnInvalidLicence() throws Exception {
		Path lic = Files.createTempFile("ipu", ".lic");
		Files.write(lic, "not a licence".getBytes(StandardCharsets.UTF_8));
		// The child JVM reuses this JVM's java.home and class path, so the same classes load
		// there. Its main gets the temporary licence path as args[0], and the UTF-8 options keep
		// the Chinese message readable when the output is decoded below.
		Process process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dfile.encoding=UTF-8",
				"-Dsun.stdout.encoding=UTF-8", "-cp", System.getProperty("java.class.path"),
				IpuMobileApplicationTest.class.getName(), lic.toString()).redirectErrorStream(true).start();
		// Reading to end of stream blocks until the child closes its output, which normally means
		// it has exited, before waitFor is called.
		String output = StreamUtils.copyToString(process.getInputStream(), StandardCharsets.UTF_8);
		Files.delete(lic);
		// Exit code 0 can only come from licenseVertify ending the JVM itself. If it returned
		// normally, main would reach System.exit(1) and this assertion would fail, reporting the
		// child's output.
		assertEquals(0, process.waitFor(), output);
		assertTrue(output.contains("非法的证书~，请联系ipu"), output);
	}
}
