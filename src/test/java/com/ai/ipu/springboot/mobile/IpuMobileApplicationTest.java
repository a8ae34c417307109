package com.ai.ipu.springboot.mobile;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.ServerSocket;

import org.junit.jupiter.api.Test;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.web.client.HttpClientErrorException;
import org.springframework.web.client.RestTemplate;

public class IpuMobileApplicationTest {

	@Test
	public void servesHomePageMobileAndMobiledata() throws Exception {
		int port;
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
		assertEquals("{\"action\":\"QueryUser\",\"data\":\"user01\"}",
				rest.postForObject(base + "/mobiledata", form, String.class));
		assertThrows(HttpClientErrorException.NotFound.class, () -> rest.getForObject(base + "/nothing.html", String.class));
	}

	@Test
	public void startWithoutPortFails() {
		RuntimeException e = assertThrows(RuntimeException.class, () -> IpuMobileApplication.start(new String[0]));
		assertEquals("需要指定[--server.port]参数", e.getMessage());
	}
}
