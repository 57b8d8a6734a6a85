package fme;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

/* Job 10: the jobs page "PTrabalho", posts of work by functional area. */
public class PTrabalhoTest
{
	Frame_PTrabalho pag;

	@Before
	public void antes() throws Exception
	{
		Arranque.iniciar();
		pag = (Frame_PTrabalho) Arranque.pagina("PTrabalho");
	}

	private static CBTabela_PTrabalho t() { return CBData.PTrabalho; }

	// Edição de uma célula pelo utilizador (coluna visível da tabela).
	private static void celula(String tag, int row, Object v)
	{
		t().handler.setValueAt(v, row, coluna(tag));
	}

	private static int coluna(String tag)
	{
		int m = t().getColIndex(tag);
		for (int c = 0; c < t().handler.cdx.length; c++)
			if (t().handler.cdx[c] == m) return c;
		fail("coluna escondida: " + tag);
		return -1;
	}

	private static String texto(CHValid_Grp g)
	{
		StringBuilder s = new StringBuilder();
		for (CHValid_Msg m : g.msgs) s.append(m.getText()).append('\n');
		for (CHValid_Grp x : g.grps) s.append(texto(x));
		return s.toString();
	}

	@Test
	public void postosPorAreaETotaisEmHomensAno() throws Exception
	{
		celula("area_d", 0, "Produção");
		assertEquals("04", t().getColValue("area", 0));
		celula("qualif_p", 0, "2");
		celula("n_qualif_p", 0, "1800");
		assertEquals("3.0", t().getColValue("tot_pre", 0));
		assertEquals("", t().getColValue("tot_cruz", 0));
		celula("n_qualif_c", 0, "900");
		assertEquals("", t().getColValue("tot_cruz", 0));
		celula("qualif_c", 0, "1");
		assertEquals("1.0", t().getColValue("tot_cruz", 0));
		celula("qualif_c", 0, "");
		assertEquals("0.0", t().getColValue("tot_cruz", 0));
		assertEquals("1", t().getColValue("n_ordem", 0));
		assertFalse(t().handler.isCellEditable(0, coluna("tot_pre")));

		// Novas linhas pelos botões da página; apagar pede confirmação.
		t().handler.j.setRowSelectionInterval(0, 0);
		pag.jButton_PTrabalhoIns_mouseClicked(null);
		assertEquals("", t().getColValue("area", 0));
		assertEquals("04", t().getColValue("area", 1));
		pag.jButton_PTrabalhoAdd_mouseClicked(null);
		assertEquals(17, t().dados.size());
		t().handler.j.setRowSelectionInterval(1, 1);
		Thread r = Arranque.responder("Sim");
		pag.jButton_PTrabalhoDel_mouseClicked(null);
		r.join();
		assertTrue(t().isEmpty());
		assertEquals(16, t().dados.size());
	}

	@Test
	public void validarAreaObrigatoriaEPeloMenosUmValor() throws Exception
	{
		assertTrue(texto(pag.validar_pg()).contains("Lista vazia"));

		celula("area_d", 1, "Comercial");
		celula("qualif_p", 2, "1");
		String s = texto(pag.validar_pg());
		assertFalse(s, s.contains("Linha 1"));
		assertTrue(s, s.contains("Linha 2 incompleta: Pelo menos um Permanente ou um Sazonal"));
		assertTrue(s, s.contains("Linha 3 incompleta: Área Funcional - Preenchimento obrigatório"));

		// Valor inválido: recusado com aviso, a célula fica como estava.
		Thread r = Arranque.responder("OK");
		celula("qualif_p", 2, "1,5");
		r.join();
		assertEquals("1", t().getColValue("qualif_p", 2));
	}
}
