// Página dos documentos a remeter ("Doc1", e "Doc2" noutra instância): a caixa do visto e a DocList do registo, com as suas notas.
package fme;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.print.PageFormat;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class Frame_Doc1 extends DefaultFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;

	/** Âmbito da página (parâmetro "ambito"; ausente, ""): escolhe os documentos mostrados. */
	public String ambito = "";

	/**
	 * O membro escondido do campo "visto", que o volta a vazio. Não está num grupo com a caixa do
	 * visto, para que esta se possa desmarcar com o rato.
	 */
	public JCheckBox jCheckBox_VistoClear = new JCheckBox();

	private JPanel jContentPane = null;
	private JPanel jPanel_Docs = null;
	private JCheckBox jCheckBox_Visto = null;
	/**
	 * Moldura da coluna das caixas. O seu y é o topo da lista de documentos; a altura acompanha a
	 * lista (setComponentSize).
	 */
	public JLabel jLabel_ColunaFrame = null;
	private JPanel jPanel_Notas = null;
	/** Notas dos documentos mostrados, escritas pelo registo. */
	public JLabel jLabel_Notas = null;

	private Vector<JPanel> panels = null;
	private int top = 50, left = 15, gap = 10, width = 640;

	public Frame_Doc1() {
		super();
		initialize();
		refresh();
	}

	@Override
	public void set_params(HashMap params) {
		super.set_params(params);
		this.ambito = params.get("ambito") == null ? "" : (String) params.get("ambito");
	}

	/**
	 * Empilha a lista e, havendo notas, o painel das notas.
	 */
	public void refresh() {
		panels = new Vector<JPanel>();
		panels.add(getjPanel_Docs());
		if (getJPanel_Notas().isVisible())
			panels.add(getJPanel_Notas());
		panels.elementAt(0).setBounds(new Rectangle(left, top, width, panels.elementAt(0).getHeight()));
		for (int i = 1; i < panels.size(); i++)
			panels.elementAt(i).setBounds(new Rectangle(left,
					panels.elementAt(i - 1).getY() + panels.elementAt(i - 1).getHeight() + gap,
					width, panels.elementAt(i).getHeight()));
		this.setPreferredSize(this.getPreferredSize());
	}

	@Override
	public Dimension getPreferredSize() {
		if (panels != null)
			return new Dimension(left + width + left,
					panels.elementAt(panels.size() - 1).getY() + panels.elementAt(panels.size() - 1).getHeight() + gap);
		return new Dimension(670, 100);
	}

	private void initialize() {
		this.setSize(new Dimension(670, 600));
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		getContentPane().setLayout(null);
		this.setDebugGraphicsOptions(0);
		this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
		this.titulo = this.jLabel_PAG.getText();
	}

	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jLabel_PAG = new JLabel();
			jLabel_PAG.setBounds(new Rectangle(15, 10, 640, 30));
			jLabel_PAG.setText("   ELEMENTOS A REMETER À ENTIDADE GESTORA");
			jLabel_PAG.setFont(fmeFrame.letra_titulo);
			jLabel_PAG.setBorder(BorderFactory.createEtchedBorder());
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jContentPane.setSize(new Dimension(655, 600));
			jContentPane.add(jLabel_PAG, null);
			jContentPane.add(getjPanel_Docs(), null);
			jContentPane.add(getJPanel_Notas(), null);
		}
		return jContentPane;
	}

	/**
	 * O visto em y 10; a DocList põe os documentos a partir do y de jLabel_ColunaFrame (40), com as
	 * caixas na coluna x 579 a 628.
	 */
	public JPanel getjPanel_Docs() {
		if (jPanel_Docs == null) {
			jLabel_ColunaFrame = new JLabel();
			jLabel_ColunaFrame.setBounds(new Rectangle(579, 40, 49, 20));
			jLabel_ColunaFrame.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Docs = new JPanel();
			jPanel_Docs.setLayout(null);
			jPanel_Docs.setBounds(new Rectangle(left, top, width, 70));
			jPanel_Docs.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Docs.add(getJCheckBox_Visto(), null);
			jPanel_Docs.add(jLabel_ColunaFrame, null);
		}
		return jPanel_Docs;
	}

	public JCheckBox getJCheckBox_Visto() {
		if (jCheckBox_Visto == null) {
			jCheckBox_Visto = new JCheckBox();
			jCheckBox_Visto.setBounds(new Rectangle(12, 10, 612, 20));
			jCheckBox_Visto.setText("O promotor compromete-se a apresentar os documentos seguidamente indicados");
			jCheckBox_Visto.setFont(fmeFrame.letra_titulo);
		}
		return jCheckBox_Visto;
	}

	private JPanel getJPanel_Notas() {
		if (jPanel_Notas == null) {
			jLabel_Notas = new JLabel();
			jLabel_Notas.setBounds(new Rectangle(14, 10, 610, 18));
			jLabel_Notas.setVerticalAlignment(SwingConstants.TOP);
			jLabel_Notas.setFont(fmeFrame.letra_pequena);
			jPanel_Notas = new JPanel();
			jPanel_Notas.setLayout(null);
			jPanel_Notas.setBounds(new Rectangle(left, 130, width, 38));
			jPanel_Notas.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Notas.add(jLabel_Notas, null);
			jPanel_Notas.setVisible(false);
		}
		return jPanel_Notas;
	}

	/**
	 * height: altura da lista (DocList.height); n_notas: número de notas, já escritas em
	 * jLabel_Notas. A moldura da coluna desce até ao fim da lista.
	 */
	public void setComponentSize(int height, int n_notas) {
		getjPanel_Docs().setSize(width, height);
		jLabel_ColunaFrame.setSize(jLabel_ColunaFrame.getWidth(), Math.max(20, height - jLabel_ColunaFrame.getY() - 8));
		int h = Math.max(18, ElegList.altura(jLabel_Notas, 610));
		jLabel_Notas.setSize(610, h);
		getJPanel_Notas().setSize(width, h + 20);
		getJPanel_Notas().setVisible(n_notas > 0);
		refresh();
	}

	/**
	 * O registo desta instância: CBData.Doc2 quando a página está carregada como "Doc2".
	 */
	private CBRegisto_Doc1 registo() {
		return fmeFrame.Paginas.getPage("Doc2") == this ? CBData.Doc2 : CBData.Doc1;
	}

	public void print_page() {
		String caption = fmeFrame.Paginas.getCaption();
		print_handler = new CHPrint(this);
		print_handler.start();
		int w = jPanel_Docs.getWidth();
		print_handler.scaleToWidth((int) (1.05 * w));
		print_handler.margem_y = 50;
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = "Formulário PRODER";
		print_handler.footer_pag = _lib.get_pagina(caption);
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		print_handler.print_page();
	}

	public int print(Graphics g, PageFormat pf, int pageIndex) {
		return print_handler.print(g, pf, pageIndex);
	}

	public void clear_page() {
		registo().clear();
	}

	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(registo().getPagina()));
		grp.add_grp(registo().validar(null));
		return grp;
	}
}
