package fme;

import static org.junit.Assert.*;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;

import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.Before;
import org.junit.Test;

/* Job 11: the financing plan by year (page "Financ") and its justification text. */
public class FinancTest
{
	Frame_Financ pag;

	@Before
	public void antes() throws Exception
	{
		Arranque.iniciar();
		pag = (Frame_Financ) Arranque.pagina("Financ");
	}

	private static CBTabela_Financ t() { return CBData.financ; }

	// Edição de uma célula pelo utilizador (coluna visível da tabela).
	private static void celula(CBTabela t, String tag, int row, Object v)
	{
		t.handler.setValueAt(v, row, coluna(t, tag));
	}

	private static int coluna(CBTabela t, String tag)
	{
		int m = t.getColIndex(tag);
		for (int c = 0; c < t.handler.cdx.length; c++)
			if (t.handler.cdx[c] == m) return c;
		fail("coluna escondida: " + tag);
		return -1;
	}

	private static void escrever(JTextField f, String t)
	{
		f.setText(t);
		f.postActionEvent();
	}

	// O utilizador escreve na área de texto e sai dela.
	private static void escrever(JTextArea a, String t)
	{
		a.setText(t);
		FocusEvent e = new FocusEvent(a, FocusEvent.FOCUS_LOST);
		for (FocusListener l : a.getFocusListeners()) l.focusLost(e);
	}

	private static void tecla(CBTabela t, int codigo)
	{
		KeyEvent e = new KeyEvent(t.handler.j, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), KeyEvent.CTRL_DOWN_MASK, codigo, KeyEvent.CHAR_UNDEFINED);
		for (KeyListener l : t.handler.j.getKeyListeners()) l.keyPressed(e);
	}

	private static String texto(CHValid_Grp g)
	{
		StringBuilder s = new StringBuilder();
		for (CHValid_Msg m : g.msgs) s.append(m.getText()).append('\n');
		for (CHValid_Grp x : g.grps) s.append(texto(x));
		return s.toString();
	}

	@Test
	public void planoComFormulasTotaisEPercentagens()
	{
		assertEquals(7, t().dados.size());
		assertEquals("Capitais próprios", t().getColValue("conta_d", 0));
		assertEquals("90", t().getColValue("conta", 5));
		assertTrue(t().handler.isCellEditable(0, coluna(t(), "val_0")));
		assertFalse(t().handler.isCellEditable(5, coluna(t(), "val_0")));
		assertFalse(t().handler.isCellEditable(6, coluna(t(), "val_0")));
		assertTrue(pag.jLabel_nota.getText().contains("O Investimento Total é preenchido"));

		celula(t(), "val_0", 0, "1000");
		celula(t(), "val_1", 3, "499,5");
		assertEquals("1000", t().getColValue("val_0", 5));
		assertEquals("499.5", t().getColValue("val_1", 5));
		assertEquals("1000.0", t().getColValue("total", 0));
		assertEquals("1499.5", t().getColValue("total", 5));
		assertEquals("66.69", t().getColValue("perc", 0));
		assertEquals("33.31", t().getColValue("perc", 3));
		assertEquals("100.0", t().getColValue("perc", 5));
		assertEquals("", t().getColValue("perc", 6));
		assertEquals("", t().getColValue("val_2", 5));

		celula(t(), "val_0", 0, "");
		assertEquals("", t().getColValue("val_0", 5));
		assertEquals("100.0", t().getColValue("perc", 3));

		// As linhas do quadro são fixas: as teclas de linha não lhes mexem.
		t().handler.j.setRowSelectionInterval(3, 3);
		tecla(t(), KeyEvent.VK_N);
		tecla(t(), KeyEvent.VK_D);
		tecla(t(), KeyEvent.VK_UP);
		assertEquals(7, t().dados.size());
		assertEquals("14", t().getColValue("conta", 3));
	}

	@Test
	public void anosDoPlanoSeguemAsDatasDoInvestimento() throws Exception
	{
		Frame_Operacao op = (Frame_Operacao) Arranque.pagina("Operacao");
		celula(t(), "val_1", 0, "700");
		escrever(op.getJTextField_initInv(), "2010-03-01");
		escrever(op.getJTextField_endInv(), "2012-06-30");
		assertEquals(3 + 5, t().cols.length);
		assertEquals("2010", t().handler.getColumnName(coluna(t(), "val_0")).replaceAll("<[^>]*>", ""));
		assertEquals("700", t().getColValue("val_1", 0));
		celula(t(), "val_2", 0, "300");
		assertEquals("1000.0", t().getColValue("total", 0));
		File f = File.createTempFile("financ", ".zip");
		f.deleteOnExit();
		fmeMain.guardar(f);

		// No máximo sete anos; um fim antes do início não muda o plano.
		escrever(op.getJTextField_endInv(), "2030-12-31");
		assertEquals(7 + 5, t().cols.length);
		assertEquals("2016", t().cols[8].header);
		escrever(op.getJTextField_endInv(), "2011-12-31");
		assertEquals(2 + 5, t().cols.length);
		assertEquals("700", t().getColValue("val_1", 0));
		escrever(op.getJTextField_endInv(), "2009-12-31");
		assertEquals(2 + 5, t().cols.length);

		// Ao abrir, os anos voltam a ser os das datas gravadas, com os seus valores.
		fmeMain.abrir(f);
		assertEquals("2012-06-30", CBData.Operacao.getByName("endInv").v);
		assertEquals(3 + 5, t().cols.length);
		assertEquals("2012", t().cols[4].header);
		assertEquals("300", t().getColValue("val_2", 0));
		assertEquals("1000.0", t().getColValue("total", 0));
	}

	@Test
	public void financiamentoTemDeIgualarOInvestimentoEFundamentacao()
	{
		fmeMain.frame.select_page("Financ");
		CBData.Operacao.getByName("pescacheck").setStringValue("1");
		String s = texto(pag.validar_pg());
		assertFalse(s, s.contains("O Financiamento Total deve ser igual"));
		assertTrue(s, s.contains("Fundamentação das Fontes de Financiamento - Preenchimento obrigatório"));

		Frame_Operacao op = (Frame_Operacao) Arranque.pagina("Operacao");
		escrever(op.getJTextField_initInv(), "2010-01-01");
		escrever(op.getJTextField_endInv(), "2011-12-31");
		CBTabela_especies p = CBData.pesca;
		celula(p, "qtd", 0, "2");
		celula(p, "valor_unit", 0, "250");
		celula(p, "t_iva", 0, "6");
		celula(p, "data", 0, "2011/02");
		assertEquals("530", t().getColValue("val_1", 6));
		celula(t(), "val_1", 0, "500");
		escrever(pag.getJTextArea_Fundam1(), "Capitais próprios e apoio.");
		assertEquals("Capitais próprios e apoio.", CBData.DescInd.getByName("fund").v);
		s = texto(pag.validar_pg());
		assertTrue(s, s.contains("O Financiamento Total deve ser igual ao Investimento Total."));
		assertFalse(s, s.contains("Fundamentação das Fontes"));
		celula(t(), "val_1", 3, "30");
		assertFalse(texto(pag.validar_pg()).contains("O Financiamento Total deve ser igual"));

		// Novo formulário (escolhido noutra página): o plano e a fundamentação ficam vazios.
		fmeMain.frame.select_page(0);
		Arranque.novo();
		assertEquals("", t().getColValue("val_1", 0));
		assertEquals("Capitais próprios", t().getColValue("conta_d", 0));
		assertEquals("", CBData.DescInd.getByName("fund").v);
		assertEquals("", pag.getJTextArea_Fundam1().getText());
	}

	@Test
	public void gravarEAbrirPoeCadaLinhaNaSuaChave() throws Exception
	{
		celula(t(), "val_0", 0, "100");
		celula(t(), "val_0", 1, "200");
		escrever(pag.getJTextArea_Fundam1(), "Texto <com> & sinais");
		String xml = XMLDataHandler.xmlDocument(fmeMain.frame.data);
		assertTrue(xml, xml.contains("<Reg><conta>15</conta><val_0></val_0>"));

		// Um ficheiro sem a linha 11: a linha 12 continua no seu lugar.
		String sem11 = xml.replaceFirst("<Reg><conta>11</conta>.*?</Reg>\n", "");
		Arranque.novo();
		fmeMain.frame.ler(sem11.getBytes("UTF-8"));
		assertEquals("", t().getColValue("val_0", 0));
		assertEquals("200", t().getColValue("val_0", 1));
		assertEquals("200", t().getColValue("val_0", 5));
		assertEquals("100.0", t().getColValue("perc", 1));
		assertEquals("Capitais próprios", t().getColValue("conta_d", 0));
		assertEquals("Texto <com> & sinais", CBData.DescInd.getByName("fund").v);
	}
}
